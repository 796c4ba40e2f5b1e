package teldevik.com.tap.commons;

public interface SearchListener {
    void onSearch(String query);
}
