// Stand-in for Aria's download annotations: markers on the listener methods (no annotation processor runs).
package com.arialyy.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

public @interface Download {
    @Target(ElementType.METHOD) @Retention(RetentionPolicy.CLASS) @interface onNoSupportBreakPoint {
    }

    @Target(ElementType.METHOD) @Retention(RetentionPolicy.CLASS) @interface onTaskStart {
    }

    @Target(ElementType.METHOD) @Retention(RetentionPolicy.CLASS) @interface onTaskStop {
    }

    @Target(ElementType.METHOD) @Retention(RetentionPolicy.CLASS) @interface onTaskCancel {
    }

    @Target(ElementType.METHOD) @Retention(RetentionPolicy.CLASS) @interface onTaskFail {
    }

    @Target(ElementType.METHOD) @Retention(RetentionPolicy.CLASS) @interface onTaskComplete {
    }

    @Target(ElementType.METHOD) @Retention(RetentionPolicy.CLASS) @interface onTaskRunning {
    }
}
