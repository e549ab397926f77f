// Stand-in for a part of the Baidu location SDK that src/main/java/com/baidu/location/PeriodicTask.java
// uses and that is neither in the tree nor served: the update a PeriodicTask runs. There is no Baidu
// location service here to update from, so an update does nothing.
package com.baidu.location;

class PeriodicUpdater {
    private static final PeriodicUpdater instance = new PeriodicUpdater();

    static PeriodicUpdater getInstance() {
        return instance;
    }

    void update() {
    }
}
