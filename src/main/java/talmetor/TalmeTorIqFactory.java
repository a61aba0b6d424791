package talmetor;

import org.jivesoftware.smack.packet.IQ;

class TalmeTorIqFactory {
    /**
     * A state query is a GET and the create and delete updates are SETs; TalmeTorManager sets
     * the recipient.
     */
    static IQ createStateRequest() {
        IQ iq = new StateRequestIq();
        iq.setType(IQ.Type.GET);
        return iq;
    }

    static IQ createTalrotixRequest(OperationType operation, long gameContainer) {
        IQ iq = TalmeTorRequestIq.talrotixRequest(operation, gameContainer);
        iq.setType(IQ.Type.SET);
        return iq;
    }

    static IQ createTournamentRequest(final OperationType operation, final String ref, final Long expiryTime) {
        IQ iq = TalmeTorRequestIq.tournamentRequest(operation, ref, expiryTime);
        iq.setType(IQ.Type.SET);
        return iq;
    }
}
