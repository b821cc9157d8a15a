package selsalor.com.weilaistore;

public final class Manifest {
    public static final class permission {
        /**
         * Custom permission name for JPush messages, prefixed with the app package.
         */
        public static final String JPUSH_MESSAGE="selsalor.com.weilaistore.permission.JPUSH_MESSAGE";
    }
}
