// Stand-in for a part of the Baidu location SDK that src/main/java/com/baidu/location/PeriodicTask.java
// uses and that is neither in the tree nor served: the time between periodic updates, in ms.
package com.baidu.location;

class Config {
    static long updateInterval = 1000;
}
