package app.gc.connection;

class ConnectionPlaceholder {
}
