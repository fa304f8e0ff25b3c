// Stand-in for an AMap location SDK internal type (not served by any registry): base of the generated record tables (the FlatBuffers Table role).
package app.rpc;

public class RecordTable {
}
