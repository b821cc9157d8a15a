/*
 * Holds three private strings, status, info and infocode, with no accessors.
 */
package selsalor.com.weilaistore.bean;

public class GaoDeDegree {

    private String status;
    private String info;
    private String infocode;
}
