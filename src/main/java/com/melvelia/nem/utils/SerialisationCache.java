/*
 * Saves one Serializable object to an app-private file named by fileName and reads it back, using
 * Java object serialisation over the Context's file streams. saveObject replaces any earlier
 * content of that file. getSavedObject gives back that object, or null if reading fails. delete
 * removes the file, so a later read yields null.
 */
package com.melvelia.nem.utils;

import android.content.Context;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public class SerialisationCache {

    private String fileName;
    private Context context;

    public SerialisationCache(Context context, String fileName) {
        this.fileName = fileName;
        this.context = context;
    }

    public void saveObject(Serializable object) {
        try (FileOutputStream fileOutput = context.openFileOutput(fileName, Context.MODE_PRIVATE);
             ObjectOutputStream objectOutput = new ObjectOutputStream(fileOutput)) {

            objectOutput.writeObject(object);
        } catch (IOException e) {
            XLogger.e(e);
        }
    }

    /**
     * The cast to T is unchecked and erased, so a wrong T is not caught here; the caller gets a
     * ClassCastException where it uses the result.
     */
    public <T> T getSavedObject() {
        try (FileInputStream fileInput = context.openFileInput(fileName);
             ObjectInputStream savedObject = new ObjectInputStream(fileInput)){

            return (T) savedObject.readObject();
        } catch (Exception e) {
            // A missing file, a corrupt stream or an unknown class all land here; each is logged
            // and the method falls through to null.
            XLogger.e(e);
        }
        return null;
    }

    public void delete(){
        context.deleteFile(fileName);
    }
}
