package app.msl.message;

/** Reads and writes MSL payload chunks (the message factory's codec). */
public class PayloadCodec {
}
