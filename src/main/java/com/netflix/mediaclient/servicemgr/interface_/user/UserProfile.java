package com.netflix.mediaclient.servicemgr.interface_.user;

/** A profile of the signed-in account, with the gamer identity the SDK got for it. */
public interface UserProfile {
    String getProfileGuid();

    String getProfileName();

    boolean isKidsProfile();

    boolean isProfilePinLocked();

    String getFullHandle();

    HandleConfiguration getHandleConfiguration();

    String getGamerProfileId();

    void setGamerProfileId(String gamerProfileId);

    String getGamerAccessToken();

    void setGamerAccessToken(String gamerAccessToken);

    String getUcid();

    void setUcid(String ucid);

    String getPrimaryLanguage();

    String getAvatarUrl();
}
