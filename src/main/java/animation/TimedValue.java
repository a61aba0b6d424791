package animation;

/**
 * Holds a time and a value.
 */
class TimedValue {
	/**
	 * Set only in the constructor, with no setters.
	 */
	private float time;
	private Object value;

	public TimedValue(float time, Object value) {
		this.time = time;
		this.value = value;
	}

	public float getTime() {
		return time;
	}

	public Object getValue() {
		return value;
	}
}
