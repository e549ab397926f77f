// Stand-in for a part of the Baidu location SDK that src/main/java/com/baidu/location/PeriodicTask.java
// uses and that is neither in the tree nor served: whether an update may run now. Nothing on this
// machine holds updates back.
package com.baidu.location;

class UpdateConditions {
    private static final UpdateConditions instance = new UpdateConditions();

    static UpdateConditions getInstance() {
        return instance;
    }

    boolean isAvailable() {
        return true;
    }
}
