package app.game.action;

import app.errors.AppException;
import app.logging.Log;
import app.table.AbstractTable;
import app.table.Table;
import app.table.TableRegistry;
import credits.CreditsFactory;
import java.io.PrintWriter;
import java.io.StringWriter;

/**
 * Base for actions built from server messages. perform() calls shouldRun(), and calls execute()
 * only when shouldRun() returns true.
 */
public abstract class TableAction {

    private  TableRegistry registry;

    public TableAction(TableRegistry registry) {
        this.registry = registry;
    }

    /**
     * Template method; if defined conditions are met, {@link #execute() execute} is called.
     * Catches exceptions thrown by {@link #execute()}, logs them, and moves on with life.
     */
    public void perform() {
        if (shouldRun()) {
            try {
                execute();
            } catch (AppException e) {
                Log.getInstance().error("An exception occurred in " + getClass() + ". The message is: " + e.getMessage());
                StringWriter sw = new StringWriter();
                e.printStackTrace(new PrintWriter(sw));
                Log.getInstance().error(sw.toString());
            }
        }
    }

    /**
     * Checks whether or not this TableAction should execute.
     * @return true if {@link #execute()} should be invoked.
     */
    public boolean shouldRun(){
        return true;
    }

    protected TableRegistry getTable(){
        return registry;
    }

    abstract void execute();

    public CreditsFactory currencyFactoryOf(AbstractTable table){
        // Each variant gives the factory of its amounts: a tournament its credits builder, a cash
        // table the factory of its money type, a fast-fold pool's table that of its pool.
        return table.getDefaultCurrencyFactory();
    }

    /**
     * Resolves the factory through the table's variant.
     */
    public CreditsFactory currencyFactoryOf(Table table){
        return currencyFactoryOf(table.getVariant());
    }
}
