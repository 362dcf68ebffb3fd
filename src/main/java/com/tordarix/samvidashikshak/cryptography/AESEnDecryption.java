/*
 * The quiz bank is this app's hidden resource: it is kept AES-encrypted, with its key and IV in
 * the quiz store. By the project's rules no working decoder is written for it, so this class
 * decodes nothing and gives "" for every input; Quiz_Activity then opens without questions.
 */
package com.tordarix.samvidashikshak.cryptography;

public class AESEnDecryption {

    /**
     * Takes the IV before the key, which is the reverse of the key-then-IV order that Get_IvrKey
     * returns, so callers must swap them.
     */
    public static String decryptStrAndFromBase64(String iv, String key, String encrypted) {
        return "";
    }
}
