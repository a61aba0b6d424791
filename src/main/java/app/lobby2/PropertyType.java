/*
 * Eight property value kinds, including composite and binary alongside the primitive-like ones.
 */
package app.lobby2;

public enum PropertyType {
  BOOLEAN,
  BYTE,
  FLOAT,
  INT,
  LONG,
  STRING,
  COMPOSITE,
  BINARY
}
