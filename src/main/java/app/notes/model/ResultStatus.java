package app.notes.model;

/**
 * The outcome of a notes store operation; without a code it is a success.
 */
public class ResultStatus {
    private final ResultCode code;

    public ResultStatus() {
        this(ResultCode.SUCCESS);
    }

    public ResultStatus(ResultCode code) {
        this.code = code;
    }

    public boolean isSuccess() {
        return code == ResultCode.SUCCESS;
    }
}
