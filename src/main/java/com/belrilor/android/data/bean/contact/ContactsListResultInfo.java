/*
 * Wraps one list of ContactAndUserInfo, which is null until set and returned by reference.
 */
package com.belrilor.android.data.bean.contact;

import java.util.List;

public class ContactsListResultInfo {
  private List<ContactAndUserInfo> contacts;

    public List<ContactAndUserInfo> getContacts() {
        return contacts;
    }

    public void setContacts(List<ContactAndUserInfo> contacts) {
        this.contacts = contacts;
    }
}
