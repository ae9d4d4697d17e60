package app.msl.client;

/** The MSL client as the app-info side sees it (MslClientBase). */
public interface AppInfoAdapter extends mslclient.MslIdentity {
}
