package audit;

/**
 * Fixed set of record keys; the private constructor means no keys exist beyond these constants.
 * AuditKey does not override equals or hashCode, so record maps match keys by identity and only
 * these exact instances find stored values.
 */
public class AuditKey {
    private AuditKey() {

    }

    /**
     * Each constant is a distinct object, so no two keys ever compare equal. What a key holds is
     * decided by the code that puts values under it.
     */
    public static final AuditKey KEY_A = new AuditKey();
    public static final AuditKey KEY_B = new AuditKey();
    public static final AuditKey KEY_C = new AuditKey();
    public static final AuditKey KEY_D = new AuditKey();
    public static final AuditKey KEY_E = new AuditKey();
    public static final AuditKey KEY_F = new AuditKey();
    public static final AuditKey KEY_G = new AuditKey();
    public static final AuditKey KEY_H = new AuditKey();
    public static final AuditKey KEY_I = new AuditKey();
    public static final AuditKey KEY_J = new AuditKey();
    public static final AuditKey KEY_K = new AuditKey();
    public static final AuditKey KEY_L = new AuditKey();
    public static final AuditKey KEY_M = new AuditKey();
    public static final AuditKey KEY_N = new AuditKey();
    public static final AuditKey KEY_O = new AuditKey();
    public static final AuditKey KEY_P = new AuditKey();
    public static final AuditKey KEY_Q = new AuditKey();
    public static final AuditKey KEY_R = new AuditKey();
    public static final AuditKey KEY_S = new AuditKey();
    public static final AuditKey KEY_T = new AuditKey();
    public static final AuditKey KEY_U = new AuditKey();
    public static final AuditKey KEY_V = new AuditKey();
    public static final AuditKey KEY_W = new AuditKey();
    public static final AuditKey KEY_X = new AuditKey();
    public static final AuditKey KEY_Y = new AuditKey();
    public static final AuditKey KEY_Z = new AuditKey();
    public static final AuditKey KEY_AA = new AuditKey();
    public static final AuditKey KEY_AB = new AuditKey();
    public static final AuditKey KEY_AC = new AuditKey();
    public static final AuditKey KEY_AD = new AuditKey();
    public static final AuditKey KEY_AE = new AuditKey();
    public static final AuditKey KEY_AF = new AuditKey();
    public static final AuditKey KEY_AG = new AuditKey();
    public static final AuditKey KEY_AH = new AuditKey();
    public static final AuditKey KEY_AI = new AuditKey();
    public static final AuditKey KEY_AJ = new AuditKey();
    public static final AuditKey KEY_AK = new AuditKey();
    public static final AuditKey KEY_AL = new AuditKey();
    public static final AuditKey KEY_AM = new AuditKey();
    public static final AuditKey KEY_AN = new AuditKey();
    public static final AuditKey KEY_AO = new AuditKey();
}
