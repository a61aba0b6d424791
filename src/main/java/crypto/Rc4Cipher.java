package crypto;

public final class Rc4Cipher {

    public Rc4Cipher(byte[] key) {
        initKeyState(key);
    }

    /**
     * Applies the encryption algorithm to the input byte array and returns the result
     * in a new array of the same length.
     *
     * @param input the plain text to encrypt
     * @return the cipher text
     */
    public final byte[] apply(byte[] input){
        byte[] output = new byte[input.length];
        xorKeystream(input, input.length, output);
        return output;
    }

    private void initKeyState(byte[] key) {
        int keyLength = key.length;
        j = 0;
        i = 0;
        for (int i = 0; i < sbox.length; ++i) {
            sbox[i] = i;
        }
        int ctr = 0;
        int oc = 0;
        for (int i = 0; i < sbox.length; ++i) {
            oc = oc + (key[ctr] & 0xff) + sbox[i] & 0xff;
            int tsSwap = sbox[i];
            sbox[i] = sbox[oc];
            sbox[oc] = tsSwap;
            ctr = (ctr + 1) % keyLength;
        }
    }

    // XORs the keystream with the input and writes the result to the output.
    private void xorKeystream(byte[] in, int length, byte[] out) {
        int ctr = 0;
        int ctr2 = 0;
        for (int n = 0; n < length; ++n) {
            i = i + 1 & 0xff;
            j = sbox[i] + j & 0xff;
            int tsSwap = sbox[i];
            sbox[i] = sbox[j];
            sbox[j] = tsSwap;
            int p = sbox[i] + sbox[j] & 0xff;
            out[ctr2++] = (byte) (in[ctr++] ^ sbox[p]);
        }
    }

    private int[] sbox = new int[256];
    private int i;
    private int j;
}
