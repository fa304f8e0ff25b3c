package app.device;

/**
 * Asks the store to load every id key for each of its entries; a failing key is printed and skipped.
 */
public class UdidRetryTask implements Runnable {

    public final DeviceIdStore manager;

    public UdidRetryTask(DeviceIdStore manager) {
        this.manager = manager;
    }



    @Override
    public void run() {
        try {
            // The size is read on every pass, so entries added while the loop runs are also
            // visited.
            for (int i = 0; i < this.manager.entries.size(); i++) {
                final String[] keys = {
                        "openudid", "clientudid", "serial_number", "sim_serial_number", "udid", "device_id"
                };
                for(final String key : keys) {
                    try {
                        // Each key is tried on its own, so one failing key does not stop the
                        // remaining keys or entries.
                        this.manager.loadValue(this.manager.entries.get(i), key);
                    } catch (Exception exception) {
                        exception.printStackTrace();
                    }
                }
            }
        } catch (Exception e) {
            //ignore
        }
    }
}
