/*
 * Stand-in NotesAPI: the endpoints of the leave forms (请假) and the agent check.
 */
package notesapi;

class LeaveContactsApi {
    static void register(NotesServer server) {
    }
}
