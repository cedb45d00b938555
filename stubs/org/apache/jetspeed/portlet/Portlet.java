/*
 * Stand-in for the portlet API of the portal server (WebSphere Portal, org.apache.jetspeed.portlet),
 * which no registry serves. Compiled for the build and the tests only; not packed into the jars.
 */
package org.apache.jetspeed.portlet;

/**
 * A portlet (stand-in: only its modes).
 */
public abstract class Portlet {

    /**
     * A portlet mode.
     */
    public static final class Mode {

        public static final Mode VIEW = new Mode("View", 0);

        public static final Mode EDIT = new Mode("Edit", 1);

        public static final Mode HELP = new Mode("Help", 2);

        public static final Mode CONFIGURE = new Mode("Configure", 3);

        private final String name;

        private final int id;

        private Mode(String name, int id) {
            this.name = name;
            this.id = id;
        }

        /** @return the identifier of the mode */
        public int getId() {
            return id;
        }

        public String toString() {
            return name;
        }
    }
}
