/*
 * Carries no data; receivers can act only on its type.
 */
package selsalor.com.weilaistore.event;

public class IsOutEvent {}
