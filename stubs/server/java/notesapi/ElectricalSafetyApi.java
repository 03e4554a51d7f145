/*
 * Stand-in NotesAPI: the endpoints of the electrical-safety power-cut / power-restore forms (切送电).
 */
package notesapi;

class ElectricalSafetyApi {
    static void register(NotesServer server) {
    }
}
