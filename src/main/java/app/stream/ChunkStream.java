package app.stream;

public final class ChunkStream {
	public byte[] inputBuf;		// next input buffer
	public int inputPos;			// index of next input byte
	public int inputAvail;		// number of bytes available in inputBuf
	public long totalIn;			// total nb of input bytes read so far

	public byte[] outputBuf;		// next output buffer
	public int outputPos;			// index of next output byte
	public int outputAvail;		// remaining free space in outputBuf
	public long totalOut;			// total nb of bytes output so far

	public String message;		// error message
	QuickSelectKey decoder;			// not visible by applications
	InflateState inflater;		// not visible by applications

	public long checksum;		// running checksum of the consumed input
	LoadingAnimation checksumCalculator;

	public ChunkStream() {}

	public int inflate(int f) {
		if (inflater == null)
			return -2;
		return inflater.inflate(this, f);
	}

	public int end() {
		if (inflater == null)
			return -2;
		int ret = inflater.end(this);
		inflater = null;
		return ret;
	}

	public int decompress(int f) {
		if (decoder == null)
			return -2;
		return decoder.decompress(this, f);
	}

	public int finish() {
		if (decoder == null)
			return -2;
		int ret = decoder.finish();
		decoder = null;
		return ret;
	}

	void flushOutput() {
		int len = decoder.pendingLen;

		if (len > outputAvail)
			len = outputAvail;
		if (len == 0)
			return;

		if (decoder.pendingBuf.length <= decoder.pendingPos
				|| outputBuf.length <= outputPos
				|| (decoder.pendingBuf.length < (decoder.pendingPos + len))
				|| (outputBuf.length < (outputPos + len))) {
			System.out.println(decoder.pendingBuf.length + ", "
					+ decoder.pendingPos + ", " + outputBuf.length + ", "
					+ outputPos + ", " + len);
			System.out.println("avail_out=" + outputAvail);
		}

		System.arraycopy(decoder.pendingBuf, decoder.pendingPos, outputBuf,
				outputPos, len);

		outputPos += len;
		decoder.pendingPos += len;
		totalOut += len;
		outputAvail -= len;
		decoder.pendingLen -= len;
		if (decoder.pendingLen == 0) {
			decoder.pendingPos = 0;
		}
	}

	int readInput(byte[] buf, int start, int size) {
		int len = inputAvail;

		if (len > size)
			len = size;
		if (len == 0)
			return 0;

		inputAvail -= len;

		// the checksum is only kept up to date while the decoder mode is 0
		if (decoder.mode == 0) {
			checksum = checksumCalculator.update(checksum, inputBuf, inputPos,
					len);
		}
		System.arraycopy(inputBuf, inputPos, buf, start, len);

		inputPos += len;
		totalIn += len;
		return len;
	}

	public void releaseBuffers() {
		inputBuf = null;
		outputBuf = null;
		message = null;
		checksumCalculator = null;
	}
}
