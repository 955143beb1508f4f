/*
 * Wraps a single UserPresentationInfo under the name userpresentation, which stays null until set.
 */
package com.belrilor.android.data.bean.user;

public class UserPresentationResultInfo {
    private UserPresentationInfo userpresentation;

    public UserPresentationInfo getUserpresentation() {
        return userpresentation;
    }

    public void setUserpresentation(UserPresentationInfo userpresentation) {
        this.userpresentation = userpresentation;
    }
}
