package app.table5;
public interface TableViewFactory {
}
