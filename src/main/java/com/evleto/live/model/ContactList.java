/*
 * Wraps one list of ContactItem entries; the getter returns the stored reference, which stays null
 * if never set.
 */
package com.evleto.live.model;

import java.util.List;

public class ContactList {
    private List<ContactItem> contact;

    public List<ContactItem> getContact() {
        return contact;
    }

    public void setContact(List<ContactItem> contact) {
        this.contact = contact;
    }
}
