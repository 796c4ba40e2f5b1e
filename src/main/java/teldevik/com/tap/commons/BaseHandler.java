package teldevik.com.tap.commons;

/**
 * Base of the click handlers bound into layouts.
 */
public abstract class BaseHandler {
}
