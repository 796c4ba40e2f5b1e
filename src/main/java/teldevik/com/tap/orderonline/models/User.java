package teldevik.com.tap.orderonline.models;

/** The user object the Dagger user module provides. */
public class User {
}
