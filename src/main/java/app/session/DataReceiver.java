/*
 * Target for raw game bytes; GameProxy swaps implementations to pass bytes on or drop them.
 */
package app.session;

interface DataReceiver {

    void receive(byte[] dataToSend);

}
