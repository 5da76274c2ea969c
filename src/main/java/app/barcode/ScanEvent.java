/*
 * Defines scan events built on SceneBase; the only event here is the ScanBarcodeFoundEvent
 * singleton, identified by the key "scan-barcode-found". Its event name and properties are not
 * computed locally. Both calls pass the event itself to ScanEventDefaults, which forwards it to
 * SceneBase.DefaultImpls.
 */
package app.barcode;

import java.util.Map;

import tracking2.SceneBase;

public interface ScanEvent extends SceneBase {

    final class ScanBarcodeFoundEvent implements ScanEvent {

        /**
         * The constructor is private, so this field is the way callers obtain the event.
         */
        public static final ScanBarcodeFoundEvent INSTANCE = new ScanBarcodeFoundEvent();

        @Override
        public String getEventName() {
            return ScanEventDefaults.getEventName(this);
        }

        @Override
        public Map getProperties() {
            return ScanEventDefaults.getProperties(this);
        }

        @Override
        public String getKey() {
            return "scan-barcode-found";
        }

        private ScanBarcodeFoundEvent() {
        }

        /**
         * Any two ScanBarcodeFoundEvent objects compare equal, which matches the constant hash
         * code below.
         */
        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof ScanBarcodeFoundEvent)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            return -163825483;
        }

        @Override
        public String toString() {
            return "ScanBarcodeFound";
        }
    }

    abstract class ScanEventDefaults {

        public static String getEventName(ScanEvent event) {
            return SceneBase.DefaultImpls.getEventName(event);
        }

        public static Map getProperties(ScanEvent event) {
            return SceneBase.DefaultImpls.getProperties(event);
        }
    }
}
