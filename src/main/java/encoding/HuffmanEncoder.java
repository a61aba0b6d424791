/*
 * Writes a byte array to a bit stream as a variable-length code, one code per input byte, using a
 * fixed table held in a switch. Each byte is mapped to a pair of an integer value and a bit count,
 * and that pair is handed to BitOutputStream.writeBits, so the table is never stored anywhere
 * outside this method. Code lengths in the table run from 3 to 17 bits. The same value can appear
 * with different lengths, so the pair decides what is written, not the value alone. No state is
 * kept between calls; bits go into the caller's stream, and any buffering or flushing is left to
 * that stream.
 */
package encoding;

import app.wire.BitOutputStream;

import java.io.IOException;

/**
 * Has no fields and one static method, so calls from different threads share nothing in this class
 * itself; whether they may share one BitOutputStream depends on that class.
 */
public final class HuffmanEncoder {
    /**
     * Writes one code for each element of bytes, in array order, into out. An empty array writes
     * nothing. A null array fails with NullPointerException when its length is read, before
     * anything is written. An IOException from writeBits ends the loop and propagates, and the
     * codes for earlier bytes stay in out. Callers that need all-or-nothing output must handle
     * that themselves.
     */
    public static void encodeBytes(byte[] bytes, BitOutputStream out) throws IOException {
        // Codes are written back to back with no separator, so only their lengths mark where one
        // ends and the next begins. Output order therefore has to match input order exactly, which
        // this index loop gives.
        for (int i=0; i<bytes.length; ++i) {
            // The element is used as is, without masking to 0..255, so the switch labels must
            // follow Java's signed byte range.
            byte b = bytes[i];
            // Declared without initial values. Java's definite-assignment check accepts the use in
            // writeBits only because each branch below either sets both variables or throws.
            int value, bitLength;
            // The switch is on the signed byte, so its labels run from -128 to 127 and cover all
            // 256 possible byte values. A byte whose unsigned value is 200 arrives here as 200 -
            // 256 = -56 and takes that case, writing 93500 in 17 bits.
            switch (b) {
                // The negative labels stand for unsigned byte values 128 to 255; -128 is 128.
                // Value 29 needs only 5 bits, so the other 4 bits of its 9-bit code are leading
                // zeros, and only bitLength keeps them in the output.
                case -128: value = 29; bitLength = 9; break;
                case -127: value = 680; bitLength = 11; break;
                case -126: value = 1690; bitLength = 11; break;
                case -125: value = 11773; bitLength = 14; break;
                // 46818 lies between 2^15 = 32768 and 2^16 = 65536, so this 16-bit code has its
                // top bit set and no leading zeros.
                case -124: value = 46818; bitLength = 16; break;
                // 93481 lies between 2^16 = 65536 and 2^17 = 131072, so it uses all 17 bits. Many
                // of the 17-bit cases take values from this same region.
                case -123: value = 93481; bitLength = 17; break;
                case -122: value = 93613; bitLength = 17; break;
                case -121: value = 93615; bitLength = 17; break;
                case -120: value = 93632; bitLength = 17; break;
                case -119: value = 46741; bitLength = 16; break;
                case -118: value = 93633; bitLength = 17; break;
                case -117: value = 93626; bitLength = 17; break;
                case -116: value = 93627; bitLength = 17; break;
                case -115: value = 93582; bitLength = 17; break;
                case -114: value = 93583; bitLength = 17; break;
                case -113: value = 93581; bitLength = 17; break;
                case -112: value = 93490; bitLength = 17; break;
                case -111: value = 93491; bitLength = 17; break;
                case -110: value = 93648; bitLength = 17; break;
                case -109: value = 2726; bitLength = 13; break;
                case -108: value = 65054; bitLength = 16; break;
                case -107: value = 93649; bitLength = 17; break;
                case -106: value = 93650; bitLength = 17; break;
                case -105: value = 93579; bitLength = 17; break;
                case -104: value = 93640; bitLength = 17; break;
                case -103: value = 341; bitLength = 10; break;
                case -102: value = 93641; bitLength = 17; break;
                case -101: value = 93593; bitLength = 17; break;
                case -100: value = 4086; bitLength = 12; break;
                case -99: value = 4084; bitLength = 12; break;
                case -98: value = 94182; bitLength = 17; break;
                case -97: value = 93663; bitLength = 17; break;
                case -96: value = 94176; bitLength = 17; break;
                case -95: value = 94177; bitLength = 17; break;
                case -94: value = 46797; bitLength = 16; break;
                case -93: value = 93586; bitLength = 17; break;
                case -92: value = 93587; bitLength = 17; break;
                case -91: value = 46799; bitLength = 16; break;
                case -90: value = 94179; bitLength = 17; break;
                case -89: value = 93585; bitLength = 17; break;
                case -88: value = 93590; bitLength = 17; break;
                case -87: value = 47090; bitLength = 16; break;
                case -86: value = 93591; bitLength = 17; break;
                case -85: value = 93652; bitLength = 17; break;
                case -84: value = 727; bitLength = 10; break;
                case -83: value = 93653; bitLength = 17; break;
                case -82: value = 93646; bitLength = 17; break;
                case -81: value = 46794; bitLength = 16; break;
                case -80: value = 93569; bitLength = 17; break;
                case -79: value = 46822; bitLength = 16; break;
                // 130104 here, and 130105 in the next case, still fit in 17 bits because 2^17 is
                // 131072. A larger value with the same length would not fit its declared field.
                case -78: value = 130104; bitLength = 17; break;
                case -77: value = 130105; bitLength = 17; break;
                case -76: value = 93572; bitLength = 17; break;
                case -75: value = 11682; bitLength = 14; break;
                case -74: value = 93573; bitLength = 17; break;
                case -73: value = 93667; bitLength = 17; break;
                case -72: value = 93574; bitLength = 17; break;
                case -71: value = 93575; bitLength = 17; break;
                case -70: value = 93654; bitLength = 17; break;
                case -69: value = 93661; bitLength = 17; break;
                case -68: value = 93470; bitLength = 17; break;
                case -67: value = 93471; bitLength = 17; break;
                case -66: value = 93658; bitLength = 17; break;
                case -65: value = 93503; bitLength = 17; break;
                case -64: value = 93464; bitLength = 17; break;
                case -63: value = 93465; bitLength = 17; break;
                case -62: value = 11775; bitLength = 14; break;
                case -61: value = 65055; bitLength = 16; break;
                // 43642 is below 65536, so as a 17-bit code its top bit is zero. A 17-bit code
                // need not start with a one; the length, not the magnitude, sets how many bits are
                // written.
                case -60: value = 43642; bitLength = 17; break;
                case -59: value = 43643; bitLength = 17; break;
                case -58: value = 93675; bitLength = 17; break;
                case -57: value = 93475; bitLength = 17; break;
                case -56: value = 93500; bitLength = 17; break;
                case -55: value = 93501; bitLength = 17; break;
                case -54: value = 93472; bitLength = 17; break;
                case -53: value = 21823; bitLength = 16; break;
                case -52: value = 93473; bitLength = 17; break;
                case -51: value = 93496; bitLength = 17; break;
                case -50: value = 93497; bitLength = 17; break;
                case -49: value = 11774; bitLength = 14; break;
                case -48: value = 93498; bitLength = 17; break;
                case -47: value = 93499; bitLength = 17; break;
                case -46: value = 93674; bitLength = 17; break;
                case -45: value = 43644; bitLength = 17; break;
                case -44: value = 43645; bitLength = 17; break;
                case -43: value = 93476; bitLength = 17; break;
                case -42: value = 93668; bitLength = 17; break;
                case -41: value = 93466; bitLength = 17; break;
                case -40: value = 93467; bitLength = 17; break;
                case -39: value = 93478; bitLength = 17; break;
                case -38: value = 93660; bitLength = 17; break;
                case -37: value = 93479; bitLength = 17; break;
                case -36: value = 43640; bitLength = 17; break;
                case -35: value = 43641; bitLength = 17; break;
                case -34: value = 93664; bitLength = 17; break;
                case -33: value = 93671; bitLength = 17; break;
                case -32: value = 130082; bitLength = 17; break;
                case -31: value = 130083; bitLength = 17; break;
                case -30: value = 168; bitLength = 9; break;
                case -29: value = 93630; bitLength = 17; break;
                case -28: value = 93631; bitLength = 17; break;
                case -27: value = 93628; bitLength = 17; break;
                case -26: value = 94178; bitLength = 17; break;
                case -25: value = 93656; bitLength = 17; break;
                case -24: value = 93657; bitLength = 17; break;
                case -23: value = 93488; bitLength = 17; break;
                case -22: value = 93596; bitLength = 17; break;
                case -21: value = 93489; bitLength = 17; break;
                case -20: value = 93676; bitLength = 17; break;
                case -19: value = 93677; bitLength = 17; break;
                case -18: value = 93578; bitLength = 17; break;
                case -17: value = 728; bitLength = 10; break;
                case -16: value = 93678; bitLength = 17; break;
                case -15: value = 93679; bitLength = 17; break;
                case -14: value = 93580; bitLength = 17; break;
                case -13: value = 93610; bitLength = 17; break;
                case -12: value = 93611; bitLength = 17; break;
                case -11: value = 93608; bitLength = 17; break;
                case -10: value = 93616; bitLength = 17; break;
                case -9: value = 93493; bitLength = 17; break;
                case -8: value = 93614; bitLength = 17; break;
                case -7: value = 93570; bitLength = 17; break;
                case -6: value = 93612; bitLength = 17; break;
                case -5: value = 93571; bitLength = 17; break;
                case -4: value = 93642; bitLength = 17; break;
                case -3: value = 93643; bitLength = 17; break;
                case -2: value = 93622; bitLength = 17; break;
                case -1: value = 93480; bitLength = 17; break;
                // Zero bytes get a 17-bit code here, like most bytes below 32 and most negative
                // bytes, so input made mostly of such bytes grows to about twice its size or more.
                case 0: value = 93604; bitLength = 17; break;
                case 1: value = 93605; bitLength = 17; break;
                case 2: value = 93659; bitLength = 17; break;
                case 3: value = 93623; bitLength = 17; break;
                case 4: value = 94183; bitLength = 17; break;
                case 5: value = 93468; bitLength = 17; break;
                case 6: value = 130080; bitLength = 17; break;
                case 7: value = 93618; bitLength = 17; break;
                case 8: value = 93576; bitLength = 17; break;
                case 9: value = 93597; bitLength = 17; break;
                case 10: value = 5855; bitLength = 13; break;
                case 11: value = 93469; bitLength = 17; break;
                case 12: value = 93672; bitLength = 17; break;
                case 13: value = 130081; bitLength = 17; break;
                case 14: value = 93494; bitLength = 17; break;
                case 15: value = 93619; bitLength = 17; break;
                case 16: value = 93634; bitLength = 17; break;
                case 17: value = 93577; bitLength = 17; break;
                case 18: value = 93651; bitLength = 17; break;
                case 19: value = 93662; bitLength = 17; break;
                case 20: value = 93584; bitLength = 17; break;
                case 21: value = 93647; bitLength = 17; break;
                case 22: value = 93665; bitLength = 17; break;
                case 23: value = 93669; bitLength = 17; break;
                case 24: value = 93474; bitLength = 17; break;
                case 25: value = 93673; bitLength = 17; break;
                case 26: value = 93477; bitLength = 17; break;
                case 27: value = 93670; bitLength = 17; break;
                case 28: value = 93629; bitLength = 17; break;
                case 29: value = 93495; bitLength = 17; break;
                case 30: value = 93609; bitLength = 17; break;
                case 31: value = 93638; bitLength = 17; break;
                // One of the eight 4-bit codes in the table; the others are for 97, 105, 110, 111,
                // 114, 115 and 116. Value 6 as 4 bits is the field 0110.
                case 32: value = 6; bitLength = 4; break;
                case 33: value = 93635; bitLength = 17; break;
                case 34: value = 93617; bitLength = 17; break;
                case 35: value = 46812; bitLength = 16; break;
                case 36: value = 4064; bitLength = 12; break;
                case 37: value = 5840; bitLength = 13; break;
                case 38: value = 93592; bitLength = 17; break;
                case 39: value = 5454; bitLength = 14; break;
                case 40: value = 175; bitLength = 9; break;
                case 41: value = 360; bitLength = 9; break;
                case 42: value = 16262; bitLength = 14; break;
                case 43: value = 52; bitLength = 10; break;
                case 44: value = 126; bitLength = 7; break;
                case 45: value = 244; bitLength = 8; break;
                case 46: value = 2; bitLength = 6; break;
                case 47: value = 1461; bitLength = 11; break;
                case 48: value = 210; bitLength = 8; break;
                case 49: value = 86; bitLength = 8; break;
                case 50: value = 366; bitLength = 9; break;
                case 51: value = 734; bitLength = 10; break;
                case 52: value = 24; bitLength = 9; break;
                case 53: value = 1023; bitLength = 10; break;
                case 54: value = 339; bitLength = 10; break;
                case 55: value = 57; bitLength = 10; break;
                case 56: value = 729; bitLength = 10; break;
                case 57: value = 423; bitLength = 9; break;
                case 58: value = 113; bitLength = 11; break;
                case 59: value = 8142; bitLength = 13; break;
                case 60: value = 65053; bitLength = 16; break;
                case 61: value = 4070; bitLength = 12; break;
                case 62: value = 23371; bitLength = 15; break;
                case 63: value = 16261; bitLength = 14; break;
                case 64: value = 23400; bitLength = 15; break;
                case 65: value = 361; bitLength = 9; break;
                case 66: value = 338; bitLength = 10; break;
                case 67: value = 348; bitLength = 10; break;
                case 68: value = 1470; bitLength = 11; break;
                case 69: value = 53; bitLength = 10; break;
                case 70: value = 726; bitLength = 10; break;
                case 71: value = 698; bitLength = 11; break;
                case 72: value = 1020; bitLength = 10; break;
                case 73: value = 25; bitLength = 9; break;
                case 74: value = 8175; bitLength = 13; break;
                case 75: value = 2942; bitLength = 12; break;
                case 76: value = 1691; bitLength = 11; break;
                case 77: value = 724; bitLength = 10; break;
                case 78: value = 699; bitLength = 11; break;
                case 79: value = 2044; bitLength = 11; break;
                case 80: value = 27; bitLength = 9; break;
                case 81: value = 32521; bitLength = 15; break;
                case 82: value = 2034; bitLength = 11; break;
                case 83: value = 171; bitLength = 9; break;
                // Value 15 also appears for byte 100, but with length 5 there and length 8 here.
                // The two writes differ by three leading zero bits, which shows that the pair, not
                // the value, identifies the code.
                case 84: value = 15; bitLength = 8; break;
                case 85: value = 4085; bitLength = 12; break;
                case 86: value = 1362; bitLength = 12; break;
                case 87: value = 2045; bitLength = 11; break;
                case 88: value = 16286; bitLength = 14; break;
                case 89: value = 46810; bitLength = 16; break;
                case 90: value = 93568; bitLength = 17; break;
                case 91: value = 1450; bitLength = 11; break;
                case 92: value = 93666; bitLength = 17; break;
                case 93: value = 1451; bitLength = 11; break;
                case 94: value = 93655; bitLength = 17; break;
                case 95: value = 16287; bitLength = 14; break;
                case 96: value = 93502; bitLength = 17; break;
                // With 4 bits, value 12 is the field 1100. Compare byte 105 below, which writes 8
                // as 1000.
                case 97: value = 12; bitLength = 4; break;
                case 98: value = 44; bitLength = 6; break;
                case 99: value = 11; bitLength = 5; break;
                case 100: value = 15; bitLength = 5; break;
                // The only 3-bit code in the table and so the shortest output for any byte. Value
                // 1 in 3 bits is the field 001, with two leading zeros that only bitLength keeps.
                case 101: value = 1; bitLength = 3; break;
                case 102: value = 60; bitLength = 6; break;
                // Value 53 is also used by byte 69, with length 10 instead of 6. Writing either
                // one with the wrong length would produce the other's bit count.
                case 103: value = 53; bitLength = 6; break;
                case 104: value = 23; bitLength = 5; break;
                case 105: value = 8; bitLength = 4; break;
                case 106: value = 112; bitLength = 11; break;
                case 107: value = 245; bitLength = 8; break;
                case 108: value = 27; bitLength = 5; break;
                // Value 0 with length 5 still writes five zero bits. A zero value does not mean an
                // empty code, because the length alone decides how many bits are written.
                case 109: value = 0; bitLength = 5; break;
                case 110: value = 9; bitLength = 4; break;
                case 111: value = 10; bitLength = 4; break;
                case 112: value = 14; bitLength = 5; break;
                case 113: value = 844; bitLength = 10; break;
                // Same value as byte 101 but one bit longer, giving the field 0001 instead of 001.
                case 114: value = 1; bitLength = 4; break;
                case 115: value = 4; bitLength = 4; break;
                case 116: value = 14; bitLength = 4; break;
                case 117: value = 62; bitLength = 6; break;
                case 118: value = 104; bitLength = 7; break;
                case 119: value = 123; bitLength = 7; break;
                case 120: value = 509; bitLength = 9; break;
                case 121: value = 20; bitLength = 6; break;
                case 122: value = 2033; bitLength = 11; break;
                case 123: value = 16348; bitLength = 14; break;
                // Bytes near the top of the signed range mix short and long codes: 123 and 125 get
                // 14 bits, while 124 and 127 get 17.
                case 124: value = 93492; bitLength = 17; break;
                case 125: value = 16349; bitLength = 14; break;
                case 126: value = 46803; bitLength = 16; break;
                case 127: value = 93639; bitLength = 17; break;
                // Cannot be reached for a byte argument, since the labels above cover all 256
                // values. It is still needed so the compiler sees value and bitLength assigned on
                // every path. If a label is ever removed, that byte will throw here at run time
                // instead of failing to compile.
                default: throw new IllegalStateException();
            }
            // Passes the value and its length as a pair; bit order within the stream, buffering
            // and any padding at the end are up to BitOutputStream. An n-byte input leads to
            // exactly n calls here, each writing between 3 and 17 bits.
            out.writeBits(value, bitLength);
        }
    }
}
