package authz;

import scheme.AuthScheme;

/** Decides whether an identity may use an authentication scheme. */
public interface Authorizer {
    void reset();

    void checkAccess(String identity, AuthScheme scheme);
}
