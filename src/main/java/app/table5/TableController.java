package app.table5;
public interface TableController {
}
