// Stand-in for Pollfish's UserProperties (the survey service is not rebuilt here): the setters the app chains.
package com.pollfish.constants;

public class UserProperties {

    public UserProperties setEmail(String email) {
        return this;
    }

    public UserProperties setPhone(String phone) {
        return this;
    }
}
