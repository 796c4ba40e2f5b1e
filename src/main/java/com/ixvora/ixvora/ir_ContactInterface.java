package com.ixvora.ixvora;

/**
 * Listener handed to PhoneContacts for the contact sync.
 */
public interface ir_ContactInterface {
}
