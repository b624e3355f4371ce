package norsaria.companyuser.mobileapp.object;

/**
 * Entry of the AppDoc notice-board (loudspeaker) queue. No field of it is read yet.
 */
public class ObjMessageData {
}
