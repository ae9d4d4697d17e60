package app.msl;

/** A request to the device's provisioning server: the server's URL and the body the device made. */
public interface Request {
    String getText();

    byte[] getBytes();
}
