/*
 * Stand-in NotesAPI: the endpoints of the notice boards, rules, questionnaires, car dispatch and ticket booking.
 */
package notesapi;

class AffairsBbsApi {
    static void register(NotesServer server) {
    }
}
