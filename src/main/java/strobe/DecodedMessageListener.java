/*
 * Record visitor created for each received strobe frame. It passes each decoded record to the
 * owning connection's TableListener proxy, through which listeners such as ContainerListener2
 * receive it.
 */
package strobe;

import app.visit.RecordVisitor;
import app.model2.ItemList;
import app.model2.PairRecord;
import app.model2.FlagRecord;

class DecodedMessageListener implements RecordVisitor {

    final TableMessageReceiver owner;

    DecodedMessageListener(TableMessageReceiver owner) {
        this.owner = owner;
    }

    @Override
    public void visit(ItemList list) {
        ((TableListener) owner.owner.log.getProxy()).visit(list);
    }

    @Override
    public void visit(PairRecord result) {
        ((TableListener) owner.owner.log.getProxy()).visit(result);
    }

    @Override
    public void visit(FlagRecord flag) {
        ((TableListener) owner.owner.log.getProxy()).visit(flag);
    }

}
