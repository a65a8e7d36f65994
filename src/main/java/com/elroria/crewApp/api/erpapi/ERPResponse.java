/*
 * Carries a generic ERP reply: a body string, error texts, a status and a total, paging links
 * (First, Previous, Current, Next, Last), routing fields (From, To, ReplyTo), an ETag and session
 * timing strings. Every field has a plain getter and setter. With no Gson annotations, the JSON
 * keys must match the capitalised field names.
 */
package com.elroria.crewApp.api.erpapi;

public class ERPResponse {

	private String Body;
	private String Current;
	private String ETag;
	/**
	 * The explicit null starting values match Java's default. Body and ResponseObject hold text,
	 * so any structure inside them has to be parsed separately.
	 */
	private String ErrorBody = null;
	private String ErrorInnerException = null;
	private String First;
	private String From;
	private String Id;
	private String Last;
	private String LastLoginUsedTime = null;
	private String Next;
	private String Previous;
	private String ReplyTo;
	private String ResponseObject = null;
	/**
	 * Status and Total are floats, so a JSON integer such as 200 reads back as 200.0f. Integers
	 * above 16,777,216 cannot all be held exactly in a float.
	 */
	private float Status;
	private String To;
	private float Total;
	/**
	 * Validity and last-login times are strings as sent, with no parsing or expiry check here.
	 */
	private String ValidToTime;
	private String ValidityOfSession;

	public String getBody() {
		return Body;
	}

	public String getCurrent() {
		return Current;
	}

	public String getETag() {
		return ETag;
	}

	public String getErrorBody() {
		return ErrorBody;
	}

	public String getErrorInnerException() {
		return ErrorInnerException;
	}

	public String getFirst() {
		return First;
	}

	public String getFrom() {
		return From;
	}

	public String getId() {
		return Id;
	}

	public String getLast() {
		return Last;
	}

	public String getLastLoginUsedTime() {
		return LastLoginUsedTime;
	}

	public String getNext() {
		return Next;
	}

	public String getPrevious() {
		return Previous;
	}

	public String getReplyTo() {
		return ReplyTo;
	}

	public String getResponseObject() {
		return ResponseObject;
	}

	public float getStatus() {
		return Status;
	}

	public String getTo() {
		return To;
	}

	public float getTotal() {
		return Total;
	}

	public String getValidToTime() {
		return ValidToTime;
	}

	public String getValidityOfSession() { return ValidityOfSession; }

	public void setBody(String body) {
		Body = body;
	}

	public void setCurrent(String current) {
		Current = current;
	}

	public void setETag(String ETag) {
		this.ETag = ETag;
	}

	public void setErrorBody(String errorBody) {
		ErrorBody = errorBody;
	}

	public void setErrorInnerException(String errorInnerException) {
		ErrorInnerException = errorInnerException;
	}

	public void setFirst(String first) {
		First = first;
	}

	public void setFrom(String from) {
		From = from;
	}

	public void setId(String id) {
		Id = id;
	}

	public void setLast(String last) {
		Last = last;
	}

	public void setLastLoginUsedTime(String lastLoginUsedTime) { LastLoginUsedTime = lastLoginUsedTime; }

	public void setNext(String next) {
		Next = next;
	}

	public void setPrevious(String previous) {
		Previous = previous;
	}

	public void setReplyTo(String replyTo) {
		ReplyTo = replyTo;
	}

	public void setResponseObject(String responseObject) { ResponseObject = responseObject; }

	public void setStatus(float status) {
		Status = status;
	}

	public void setTo(String to) {
		To = to;
	}

	public void setTotal(float total) {
		Total = total;
	}

	public void setValidToTime(String validToTime) {
		ValidToTime = validToTime;
	}

	public void setValidityOfSession(String validityOfSession) {
		ValidityOfSession = validityOfSession;
	}
}
