package app.table;

/**
 * Enumeration of possible online registration states.
 * If your are unregistered, you can register. If you are registered, you can unregister.
 * REGISTER_PENDING and UNREGISTER_PENDING are transition states.
 */
public enum RegistrationStatus {

	REGISTERED,

	UNREGISTERED,

	REGISTER_PENDING,

	UNREGISTER_PENDING;


	/**
	 * Only these two states have predicates; both pending states return false from each.
	 */
	public boolean isUnregistered() {

		return this == UNREGISTERED;
	};


	public boolean isRegistered() {

		return this == REGISTERED;
	};
}
