package ch.peldenia.util.mail;

import ch.peldenia.util.assertion.PeldeniaException;

import java.util.Properties;

import jakarta.mail.Message;
import jakarta.mail.MessagingException;
import jakarta.mail.Session;
import jakarta.mail.Transport;
import jakarta.mail.internet.InternetAddress;
import jakarta.mail.internet.MimeMessage;

/**
 * Sends plain text mails over SMTP. Server, port, recipient and sender come from the system
 * properties peldenia.mail.host (localhost), peldenia.mail.port (25), peldenia.mail.to
 * (designer-errors@localhost) and peldenia.mail.from (the recipient).
 */
public final class Mail {

	/**
	 * @throws PeldeniaException if the mail could not be sent
	 */
	public static void sendTextMail(String body, String subject) {
		Properties properties = new Properties();
		properties.put("mail.smtp.host", System.getProperty("peldenia.mail.host", "localhost"));
		properties.put("mail.smtp.port", System.getProperty("peldenia.mail.port", "25"));
		properties.put("mail.smtp.connectiontimeout", "10000");
		properties.put("mail.smtp.timeout", "10000");
		String to = System.getProperty("peldenia.mail.to", "designer-errors@localhost");
		try {
			MimeMessage message = new MimeMessage(Session.getInstance(properties));
			message.setFrom(new InternetAddress(System.getProperty("peldenia.mail.from", to)));
			message.setRecipients(Message.RecipientType.TO, InternetAddress.parse(to));
			message.setSubject(subject, "UTF-8");
			message.setText(body, "UTF-8");
			Transport.send(message);
		} catch (MessagingException e) {
			throw new PeldeniaException(e);
		}
	}

	private Mail() {
	}
}
