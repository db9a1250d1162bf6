/*
 * Persists string settings in one record store, one record per key in the form "#key#value". Each
 * call opens and closes the store itself. Set rewrites the matching records and falls back to Add
 * to append a new one.
 */
package MelnoVio;

import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreException;

public class Configuration {

    static String rsName = "MemoryGame";
    private static RecordStore rs;

    private Configuration() {
    }

    /**
     * Returns the text after the marker in the last matching record, "" when none matches and null
     * on a store error. For example, a record "#CheckADD#Yes" gives "Yes" for CheckADD.
     */
    public static String Get(String param) {
        String tmpParam = null;
        String tmpVal = null;
        byte[] dataRecord = null;
        String valueRecord = "";
        try {
            rs = RecordStore.openRecordStore(rsName, true);

            // Walks record IDs 1 up to the record count, which matches the stored records as long
            // as none are deleted.
            for (int i = 1; i <= rs.getNumRecords(); i++) {
                tmpParam = "#" + param + "#";
                dataRecord = rs.getRecord(i);
                tmpVal = new String(dataRecord);
                if (tmpVal.indexOf(tmpParam) > -1) {
                    valueRecord = tmpVal.substring(tmpVal.indexOf(tmpParam) + tmpParam.length());
                }

            }
            rs.closeRecordStore();

            return valueRecord;
        } catch (RecordStoreException ex) {
            return null;
        }
    }

    public static String Set(String param, String val) {
        String tmpParam = null;
        String tmpVal = null;
        byte[] dataRecord = null;
        String valueRecord = "";
        try {
            rs = RecordStore.openRecordStore(rsName, true);

            for (int i = 1; i <= rs.getNumRecords(); i++) {
                tmpParam = "#" + param + "#";
                dataRecord = rs.getRecord(i);
                tmpVal = new String(dataRecord);
                if (tmpVal.indexOf(tmpParam) > -1) {
                    valueRecord = "#" + param + "#" + val;
                    rs.setRecord(i, valueRecord.getBytes(), 0, valueRecord.getBytes().length);
                }

            }
            rs.closeRecordStore();
            // Stays empty only when no record matched, so the key is appended as a new record.
            if (valueRecord == "") {
                Add(param, val);
            }

            return "";
        } catch (RecordStoreException ex) {
            return ex.getMessage();
        }
    }

    public static String Add(String param, String val) {
        try {
            rs = RecordStore.openRecordStore(rsName, true);
            val = "#" + param + "#" + val;
            rs.addRecord(val.getBytes(), 0, val.getBytes().length);
            rs.closeRecordStore();
        } catch (RecordStoreException ex) {
            return ex.getMessage();
        }
        return "";
    }
}
