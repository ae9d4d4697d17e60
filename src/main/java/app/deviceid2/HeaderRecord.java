package app.deviceid2;

/** An HTTP request an MSL request opened (NetworkRequest2.headerRecords). */
public interface HeaderRecord {
}
