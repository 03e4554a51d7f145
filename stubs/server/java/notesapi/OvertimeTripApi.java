/*
 * Stand-in NotesAPI: the endpoints of the overtime, attendance apply, business-out and trip-extension forms.
 */
package notesapi;

class OvertimeTripApi {
    static void register(NotesServer server) {
    }
}
