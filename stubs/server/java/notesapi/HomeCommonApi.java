/*
 * Stand-in NotesAPI: the endpoints of the meetings, salary, attendance query, training, HR schedule and personal HR data.
 */
package notesapi;

class HomeCommonApi {
    static void register(NotesServer server) {
    }
}
