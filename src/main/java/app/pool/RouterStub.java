package app.pool;

class RouterStub {
}
