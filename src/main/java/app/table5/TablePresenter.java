package app.table5;
public interface TablePresenter {
}
