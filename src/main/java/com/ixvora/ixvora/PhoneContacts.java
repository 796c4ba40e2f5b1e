package com.ixvora.ixvora;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.os.AsyncTask;
import android.provider.ContactsContract;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PhoneContacts extends Activity {

    Context context;
    ir_ContactInterface mInterface;
    JSONObject contactsJson;

    public PhoneContacts(){}
    public PhoneContacts(Context context, ir_ContactInterface mInterface){
        this.context=context;
        this.mInterface=mInterface;
        contactsJson = new JSONObject();
        new GetContactsInJson().execute("");
    }

    public class GetContactsInJson extends AsyncTask<Object,Object,JSONObject> {
        @Override
        protected JSONObject doInBackground(Object... params) {
            contactsJson=getContactDetail();
            return contactsJson;
        }

        @Override
        protected void onPostExecute(JSONObject jsonObject) {
            super.onPostExecute(jsonObject);
            try {
                new SharingBtnViewClass().uploadContacts(jsonObject);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }


        private JSONObject getContactDetail() {
            JSONObject contactsJson = new JSONObject();
            JSONArray jSONContacts = new JSONArray();
            ContentResolver cr = context.getContentResolver();
            Cursor cur = cr.query(ContactsContract.Contacts.CONTENT_URI, null, null, null, null);

            if (cur != null) {
                while (cur.moveToNext()) {
                    JSONObject jObject = new JSONObject();
                    try {
                        String id = cur.getString(cur.getColumnIndex(ContactsContract.Contacts._ID));
                        String name = cur.getString(cur.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME));
                        jObject.put("name", name);
                        if (Integer.parseInt(cur.getString(cur.getColumnIndex(ContactsContract.Contacts.HAS_PHONE_NUMBER))) > 0) {
                            Cursor pCur = cr.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null, ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = ?", new String[]{id}, null);
                            JSONObject numbers = new JSONObject();
                            JSONArray mobileNumbers = new JSONArray();
                            JSONArray workNumbers = new JSONArray();
                            JSONArray homeNumbers = new JSONArray();
                            JSONArray homeFaxNumbers = new JSONArray();
                            JSONArray workFaxNumbers = new JSONArray();
                            JSONArray mainnumbers = new JSONArray();
                            JSONArray othernumbers = new JSONArray();
                            JSONArray pagerNumbers = new JSONArray();
                            JSONArray customNumbers = new JSONArray();
                            JSONArray assistantNumbers = new JSONArray();
                            JSONArray carNumbers = new JSONArray();
                            JSONArray companyMainNumbers = new JSONArray();
                            JSONArray ISDNNumbers = new JSONArray();
                            JSONArray MMSNumbers = new JSONArray();
                            JSONArray otherFaxNumbers = new JSONArray();
                            JSONArray radioNumbers = new JSONArray();
                            JSONArray telexNumbers = new JSONArray();
                            JSONArray ttytddNumbers = new JSONArray();
                            JSONArray workMobileNumbers = new JSONArray();
                            JSONArray workPagerNumbers = new JSONArray();
                            if(null!=pCur){
                            while (pCur.moveToNext()) {
                                String phoneNo = pCur.getString(pCur.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
                                switch (pCur.getInt(pCur.getColumnIndex(ContactsContract.CommonDataKinds.Phone.TYPE))) {
                                    case ContactsContract.CommonDataKinds.Phone.TYPE_MOBILE:
                                        mobileNumbers.put(phoneNo);
                                        break;
                                    case ContactsContract.CommonDataKinds.Phone.TYPE_WORK:
                                        workNumbers.put(phoneNo);
                                        break;
                                    case ContactsContract.CommonDataKinds.Phone.TYPE_HOME:
                                        homeNumbers.put(phoneNo);
                                        break;
                                    case ContactsContract.CommonDataKinds.Phone.TYPE_FAX_HOME:
                                        homeFaxNumbers.put(phoneNo);
                                        break;
                                    case ContactsContract.CommonDataKinds.Phone.TYPE_FAX_WORK:
                                        workFaxNumbers.put(phoneNo);
                                        break;
                                    case ContactsContract.CommonDataKinds.Phone.TYPE_MAIN:
                                        mainnumbers.put(phoneNo);
                                        break;
                                    case ContactsContract.CommonDataKinds.Phone.TYPE_OTHER:
                                        othernumbers.put(phoneNo);
                                        break;
                                    case ContactsContract.CommonDataKinds.Phone.TYPE_PAGER:
                                        pagerNumbers.put(phoneNo);
                                        break;
                                    case ContactsContract.CommonDataKinds.Phone.TYPE_CUSTOM:
                                        customNumbers.put(phoneNo);
                                        break;
                                    case ContactsContract.CommonDataKinds.Phone.TYPE_ASSISTANT:
                                        assistantNumbers.put(phoneNo);
                                        break;
                                    case ContactsContract.CommonDataKinds.Phone.TYPE_CAR:
                                        carNumbers.put(phoneNo);
                                        break;
                                    case ContactsContract.CommonDataKinds.Phone.TYPE_COMPANY_MAIN:
                                        companyMainNumbers.put(phoneNo);
                                        break;
                                    case ContactsContract.CommonDataKinds.Phone.TYPE_ISDN:
                                        ISDNNumbers.put(phoneNo);
                                        break;
                                    case ContactsContract.CommonDataKinds.Phone.TYPE_MMS:
                                        MMSNumbers.put(phoneNo);
                                        break;
                                    case ContactsContract.CommonDataKinds.Phone.TYPE_OTHER_FAX:
                                        otherFaxNumbers.put(phoneNo);
                                        break;
                                    case ContactsContract.CommonDataKinds.Phone.TYPE_RADIO:
                                        radioNumbers.put(phoneNo);
                                        break;
                                    case ContactsContract.CommonDataKinds.Phone.TYPE_TELEX:
                                        telexNumbers.put(phoneNo);
                                        break;
                                    case ContactsContract.CommonDataKinds.Phone.TYPE_TTY_TDD:
                                        ttytddNumbers.put(phoneNo);
                                        break;
                                    case ContactsContract.CommonDataKinds.Phone.TYPE_WORK_MOBILE:
                                        workMobileNumbers.put(phoneNo);
                                        break;
                                    case ContactsContract.CommonDataKinds.Phone.TYPE_WORK_PAGER:
                                        workPagerNumbers.put(phoneNo);
                                        break;
                                }
                            }
                            if (homeNumbers.length() > 0) {
                                numbers.put("Home", homeNumbers);
                            }
                            if (mobileNumbers.length() > 0) {
                                numbers.put("Mobile", mobileNumbers);
                            }
                            if (workNumbers.length() > 0) {
                                numbers.put("Work", workNumbers);
                            }
                            if (homeFaxNumbers.length() > 0) {
                                numbers.put("HomeFax", homeFaxNumbers);
                            }
                            if (workFaxNumbers.length() > 0) {
                                numbers.put("WorkFax", workFaxNumbers);
                            }
                            if (mainnumbers.length() > 0) {
                                numbers.put("Main", mainnumbers);
                            }
                            if (othernumbers.length() > 0) {
                                numbers.put("Other", othernumbers);
                            }
                            if (pagerNumbers.length() > 0) {
                                numbers.put("Pager", pagerNumbers);
                            }
                            if (customNumbers.length() > 0) {
                                numbers.put("Custom", customNumbers);
                            }
                            if (assistantNumbers.length() > 0) {
                                numbers.put("Assistant", assistantNumbers);
                            }
                            if (companyMainNumbers.length() > 0) {
                                numbers.put("CompanyMain", companyMainNumbers);
                            }
                            if (carNumbers.length() > 0) {
                                numbers.put("Car", carNumbers);
                            }
                            if (ISDNNumbers.length() > 0) {
                                numbers.put("ISDN", ISDNNumbers);
                            }
                            if (MMSNumbers.length() > 0) {
                                numbers.put("MMS", MMSNumbers);
                            }
                            if (otherFaxNumbers.length() > 0) {
                                numbers.put("OtherFax", otherFaxNumbers);
                            }
                            if (radioNumbers.length() > 0) {
                                numbers.put("Radio", radioNumbers);
                            }
                            if (telexNumbers.length() > 0) {
                                numbers.put("Telex", telexNumbers);
                            }
                            if (ttytddNumbers.length() > 0) {
                                numbers.put("TTYTDD", ttytddNumbers);
                            }
                            if (workMobileNumbers.length() > 0) {
                                numbers.put("WorkMobile", workMobileNumbers);
                            }
                            if (workPagerNumbers.length() > 0) {
                                numbers.put("WorkPager", workPagerNumbers);
                            }
                            jObject.put("numbers", numbers);
                            pCur.close();
                            }
                        }
                        Cursor emailCur = cr.query(ContactsContract.CommonDataKinds.Email.CONTENT_URI, null, ContactsContract.CommonDataKinds.Email.CONTACT_ID + " = ?", new String[]{id}, null);
                        JSONObject emailobject = new JSONObject();
                        JSONArray homeEmails = new JSONArray();
                        JSONArray workEmails = new JSONArray();
                        JSONArray otherEmails = new JSONArray();
                        JSONArray customEmails = new JSONArray();

                        if (null!=emailCur) {
                        while (emailCur.moveToNext()) {
                            String email = emailCur.getString(emailCur.getColumnIndex(ContactsContract.CommonDataKinds.Email.DATA));
                            String emailCategory = emailCur.getString(emailCur.getColumnIndex(ContactsContract.CommonDataKinds.Email.TYPE));
                            int dataCategory;
                            if (emailCategory != null && !emailCategory.isEmpty()) {
                                dataCategory = Integer.parseInt(emailCategory);
                            } else {
                                dataCategory = 0;
                            }
                            switch (dataCategory) {
                                case ContactsContract.CommonDataKinds.Email.TYPE_CUSTOM:
                                    customEmails.put(email);
                                    break;
                                case ContactsContract.CommonDataKinds.Email.TYPE_HOME:
                                    homeEmails.put(email);
                                    break;
                                case ContactsContract.CommonDataKinds.Email.TYPE_WORK:
                                    workEmails.put(email);
                                    break;
                                case ContactsContract.CommonDataKinds.Email.TYPE_OTHER:
                                    otherEmails.put(email);
                                    break;
                                default:
                                    break;
                            }
                        }
                        if (homeEmails.length() > 0) {
                            emailobject.put("Home", homeEmails);
                        }
                        if (workEmails.length() > 0) {
                            emailobject.put("Work", workEmails);
                        }
                        if (otherEmails.length() > 0) {
                            emailobject.put("Other", otherEmails);
                        }
                        if (customEmails.length() > 0) {
                            emailobject.put("Custom", customEmails);
                        }
                        jObject.put("Email", emailobject);
                        emailCur.close();
                        }
                        jSONContacts.put(jObject);
                        contactsJson.put("contacts", jSONContacts);
                    } catch (JSONException e) {
                        return contactsJson;
                    }
                } // end while
            }
                return contactsJson;
            }
        }
}
