/*
 * Stand-in NotesAPI: the endpoints of the water sampling (取样) forms.
 */
package notesapi;

class QuyangApi {
    static void register(NotesServer server) {
    }
}
